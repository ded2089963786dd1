/*
 * Holds one form's fixed id, display name, selected state and copy count. A new instance starts
 * unselected with a count of 0, and each setter changes only its own field.
 */
package app.core.monkeysphone.data;

/** One printable form (서식지) and how many copies are chosen. */
public class FormData {
    private String idx;
    private String name;
    private boolean checked;
    private int count;

    public FormData(String idx, String name) {
        this.idx = idx;
        this.name = name;
    }

    public String getIdx() {
        return idx;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
