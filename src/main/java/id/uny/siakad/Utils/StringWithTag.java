package id.uny.siakad.Utils;

/**
 * A spinner item: the label it shows and the tag it stands for.
 */
public class StringWithTag {
    private String string;
    public Object tag;

    public StringWithTag(String string, Object tag) {
        this.string = string;
        this.tag = tag;
    }

    @Override
    public String toString() {
        return string;
    }
}
