// Stand-in for the NetEase IM UI kit's emoji text helper (com.netease.nim.uikit.session.emoji.MoonUtil);
// the stand-in kit has no emoji set, so the text is shown as it is.
package com.netease.nim.uikit.session.emoji;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class MoonUtil {

    public static void identifyFaceExpression(Context context, View textView, String text, int align) {
        ((TextView) textView).setText(text);
    }
}
