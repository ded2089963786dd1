package item;

import remote.FormInfo;

/** A line of a print form as the detail screen keeps it: the server's FormInfo (title, type, code, count, amount, unit). */
public class FormItem extends FormInfo {
    public FormItem(String title, String type, String code, int count, int amount, String unit) {
        super(title, type, code, count, amount, unit);
    }
}
