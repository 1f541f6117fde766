// Stand-in for SVGAPlayer-Android 2.x (com.github.yyued:SVGAPlayer-Android): a parsed SVGA movie.
// It keeps the movie bytes SVGAParser read; nothing here decodes or renders the frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final byte[] movie;

    SVGAVideoEntity(byte[] movie) {
        this.movie = movie;
    }
}
