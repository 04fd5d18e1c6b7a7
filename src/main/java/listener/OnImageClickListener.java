package listener;

/** Told which photo of the picker's photo list was tapped. */
public interface OnImageClickListener {
    void onImageClick(int position);
}
