/*
 * Stand-in for DragFlowLayout (heaven7) com.heaven7.android.dragflowlayout.IDraggable, which no
 * registry serves: an item that says whether it may be dragged.
 */
package com.heaven7.android.dragflowlayout;

public interface IDraggable {
    boolean isDraggable();
}
