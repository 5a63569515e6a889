/*
 * Does nothing on click, and the constructor ignores the fragment passed in.
 */
package app.fragment;

import android.view.View;

public class BaseClickListener implements View.OnClickListener{

    public BaseClickListener(BaseFragment fragment){
    }

    @Override
    public void onClick(View v) {

    }
}
