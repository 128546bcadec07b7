/*
 * Character style that fills the text it covers with a caller-supplied Shader instead of the
 * paint's plain colour.
 */
package com.dravanix.makeupcamera.name.Filter.TextDemo_New;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public class best_CustomShaderSpan extends CharacterStyle implements UpdateAppearance{

    Shader shader;
    public best_CustomShaderSpan(Shader sh) {
        shader = sh;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // Applied on each draw of the span; a null shader clears any fill.
        tp.setShader(shader);
    }
}
