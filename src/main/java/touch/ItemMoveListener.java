package touch;

/** Marks the screen that hosts a drag-to-reorder grid (the arrange screen). */
public interface ItemMoveListener {
}
