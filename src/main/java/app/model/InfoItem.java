/*
 * A title and value pair; the fragments build lists of these for BasicInfoAdapter rows.
 */
package app.model;

public class InfoItem {

    public InfoItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String title;
    public String value;
}
