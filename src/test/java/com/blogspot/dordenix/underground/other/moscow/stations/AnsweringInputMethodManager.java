package com.blogspot.dordenix.underground.other.moscow.stations;

import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

/**
 * Test stand-in of the host's input method service: Robolectric's shadow shows the keyboard but
 * never answers the ResultReceiver, which a device does with RESULT_SHOWN or, when the keyboard
 * was already up, RESULT_UNCHANGED_SHOWN.
 */
@Implements(InputMethodManager.class)
public class AnsweringInputMethodManager extends ShadowInputMethodManager {

    @Implementation
    @Override
    protected boolean showSoftInput(View view, int flags, ResultReceiver resultReceiver) {
        boolean wasShown = isSoftInputVisible();
        super.showSoftInput(view, flags, resultReceiver);
        resultReceiver.send(wasShown ? InputMethodManager.RESULT_UNCHANGED_SHOWN
                : InputMethodManager.RESULT_SHOWN, null);
        return true;
    }
}
