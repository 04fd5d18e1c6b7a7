package model;

/**
 * One cell of the picker: a folder (name, image count in id, cover path, folder path) or a photo
 * (file name, path, and the same path as folderPath).
 */
public class ImageItem {
    public String name;
    public int id;
    public String path;
    public String folderPath;

    public ImageItem(String name, int id, String path, String folderPath) {
        this.name = name;
        this.id = id;
        this.path = path;
        this.folderPath = folderPath;
    }
}
