package logo;

/** Report key names; each key is made from its index alone. */
public class KeyNames {

    public static String get(int index) {
        return "k" + index;
    }
}
