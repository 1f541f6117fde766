/*
 * Stand-in for SmallChart (Idtk, com.idtk.smallchart), which no registry serves:
 * how the data points of a curve are marked.
 */
package com.idtk.smallchart.data;

public enum PointShape {
    /** A filled circle. */
    SOLIDROUND
}
