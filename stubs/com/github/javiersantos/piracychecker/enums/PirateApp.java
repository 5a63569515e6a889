// Stand-in for the licence library's pirate app description; nothing here detects pirate apps, so it is empty.
package com.github.javiersantos.piracychecker.enums;

public class PirateApp {
}
