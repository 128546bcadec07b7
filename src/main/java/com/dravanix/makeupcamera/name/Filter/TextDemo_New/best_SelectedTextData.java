/*
 * Plain holder for one styled text range. It has one field per style attribute and a getter and
 * setter pair for each. None of the setters check their input, so nothing keeps start at or below
 * end, the size positive, or the shadow values in any range. The fields are package-private, so
 * classes in the same package can also read and write them without the accessors.
 */
package com.dravanix.makeupcamera.name.Filter.TextDemo_New;

/**
 * The style recorded for one selected range [start, end) of the text: size in dp, colour, font
 * asset path ("" for the view's typeface), shadow, shader drawable name ("null" for none) and the
 * bold, italic, underline and strike flags.
 */
public class best_SelectedTextData {

    /**
     * A new instance starts with both at 0, an empty range, until they are set.
     */
    int start, end;
    int text_size, text_color;
    /**
     * Until set this is null, not the "" that marks the view's typeface, so readers see a third
     * case on a fresh instance.
     */
    String text_ttf;
    /**
     * These hold the same four values that best_CustomShadowSpan takes. A radius of 0 gives no
     * shadow.
     */
    float text_shadowdx, text_shadowdy, text_shadowradius;
    int text_shadowcolor;
    /**
     * Likewise null on a fresh instance rather than the string "null".
     */
    String text_shader;
    /**
     * All four flags start false.
     */
    boolean text_bold, text_italic, text_underline, text_strike;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getText_size() {
        return text_size;
    }

    public void setText_size(int text_size) {
        this.text_size = text_size;
    }

    public int getText_color() {
        return text_color;
    }

    public void setText_color(int text_color) {
        this.text_color = text_color;
    }

    public String getText_ttf() {
        return text_ttf;
    }

    public void setText_ttf(String text_ttf) {
        this.text_ttf = text_ttf;
    }

    public float getText_shadowdx() {
        return text_shadowdx;
    }

    public void setText_shadowdx(float text_shadowdx) {
        this.text_shadowdx = text_shadowdx;
    }

    public float getText_shadowdy() {
        return text_shadowdy;
    }

    public void setText_shadowdy(float text_shadowdy) {
        this.text_shadowdy = text_shadowdy;
    }

    public float getText_shadowradius() {
        return text_shadowradius;
    }

    public void setText_shadowradius(float text_shadowradius) {
        this.text_shadowradius = text_shadowradius;
    }

    public int getText_shadowcolor() {
        return text_shadowcolor;
    }

    public void setText_shadowcolor(int text_shadowcolor) {
        this.text_shadowcolor = text_shadowcolor;
    }

    public String getText_shader() {
        return text_shader;
    }

    public void setText_shader(String text_shader) {
        this.text_shader = text_shader;
    }

    public boolean isText_bold() {
        return text_bold;
    }

    public void setText_bold(boolean text_bold) {
        this.text_bold = text_bold;
    }

    public boolean isText_italic() {
        return text_italic;
    }

    public void setText_italic(boolean text_italic) {
        this.text_italic = text_italic;
    }

    public boolean isText_underline() {
        return text_underline;
    }

    public void setText_underline(boolean text_underline) {
        this.text_underline = text_underline;
    }

    public boolean isText_strike() {
        return text_strike;
    }

    public void setText_strike(boolean text_strike) {
        this.text_strike = text_strike;
    }
}
