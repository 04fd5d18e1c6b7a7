package editor;

import java.io.File;
import java.util.Comparator;

/**
 * Orders frame and photo paths by the number in their file name: mode 0 for "anim<N>" frames,
 * mode 1 for "dd<N>" photos. Plain string order would put anim10 before anim2.
 */
public final class FilePathComparator implements Comparator<String> {
    public final int mode;

    public FilePathComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(String str, String str2) {
        String prefix = mode == 0 ? "anim" : "dd";
        return Integer.compare(number(str, prefix), number(str2, prefix));
    }

    /**
     * The digits that follow the prefix in the file name; 0 when there are none.
     */
    public static int number(String path, String prefix) {
        String name = new File(path).getName();
        int start = name.indexOf(prefix) + prefix.length();
        int end = start;
        while (end < name.length() && Character.isDigit(name.charAt(end))) {
            end++;
        }
        return end > start ? Integer.parseInt(name.substring(start, end)) : 0;
    }
}
