package storage;

import java.util.ArrayList;
import java.util.Arrays;

public class StorageUtils {

    /** File name suffixes the picker counts as photos (matched case-sensitively). */
    public static final ArrayList<String> extensions =
            new ArrayList<>(Arrays.asList(".jpg", ".jpeg", ".png", ".JPG", ".JPEG", ".PNG"));
}
