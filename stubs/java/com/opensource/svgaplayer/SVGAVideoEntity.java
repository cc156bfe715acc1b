// Stand-in for com.opensource.svgaplayer.SVGAVideoEntity (SVGAPlayer, not served by any registry).
// The stand-in does not decode SVGA files: an entity only names the asset it came from.
package com.opensource.svgaplayer;

/** A decoded animation (here: the name of its asset). */
public class SVGAVideoEntity {
    private final String mName;

    SVGAVideoEntity(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return "SVGAVideoEntity(" + mName + ")";
    }
}
