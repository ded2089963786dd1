package printing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** One page of the print flow: its place in the printout, its subtitle and a callback once its images are in. */
public interface PrintPageView {
    void setPageTotal(int total);

    void setSubtitle(String subtitle);

    void setPagesPrinted(int printed);

    void setOnLoadedListener(Function0<Unit> listener);
}
