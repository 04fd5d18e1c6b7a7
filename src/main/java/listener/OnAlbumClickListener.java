package listener;

/** Told which folder of the picker's folder list was tapped. */
public interface OnAlbumClickListener {
    void onAlbumClick(int position);
}
