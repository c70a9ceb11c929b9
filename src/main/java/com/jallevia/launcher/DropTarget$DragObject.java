package com.jallevia.launcher;

/**
 * A type with no data; FolderIcon.onDragEnter takes one.
 */
public class DropTarget$DragObject {
}
