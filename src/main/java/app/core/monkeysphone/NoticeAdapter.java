/*
 * Shows notices in a RecyclerView. setItems fills the list, and each bind sets the title, a date
 * cut to its first word and a badge decided by NewChecker. A tap passes the notice's id to
 * ReadMarker, then shows the title and HTML content in a dialog.
 */
package app.core.monkeysphone;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import common.AlertDialogBuilder;
import common.StringUtil;
import model.NoticeItem;

/**
 * The home screen's notice list: title, date and a "new" badge; a tap opens the notice and marks
 * it read.
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.Holder> {

    /** Tells whether the notice with this id and registration time is unread. */
    public interface NewChecker {
        boolean isNew(String id, String date);
    }

    public interface ReadMarker {
        void markRead(String id);
    }

    private final Activity activity;
    private final NewChecker newChecker;
    private final ReadMarker readMarker;
    private final List<NoticeItem> items = new ArrayList<>();

    public NoticeAdapter(Activity activity, NewChecker newChecker, ReadMarker readMarker) {
        this.activity = activity;
        this.newChecker = newChecker;
        this.readMarker = readMarker;
    }

    /**
     * Replaces the contents without notifying the adapter, so redrawing is left to the caller. An
     * element that is not a NoticeItem throws ClassCastException after the list has already been
     * cleared.
     */
    public void setItems(ArrayList<?> list) {
        items.clear();
        for (Object item : list) {
            items.add((NoticeItem) item);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NoticeItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // A date followed by a time after a space shows only the part before the first space; an
        // empty date shows nothing.
        holder.date.setText(StringUtil.isEmpty(item.getDate()) ? "" : item.getDate().split(" ")[0]);
        holder.badge.setVisibility(newChecker.isNew(item.getId(), item.getDate()) ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so a recycled row opens the notice now bound to
        // it.
        holder.itemView.setOnClickListener(v -> open(item));
    }

    private void open(NoticeItem item) {
        // Nothing rebinds here, so the row's badge changes only the next time that row is bound.
        readMarker.markRead(item.getId());
        new AlertDialogBuilder(activity)
                .setHeader(item.getTitle())
                .setMessage(StringUtil.fromHtml(item.getContent()))
                .show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;
        final View badge;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.noticeTitle);
            date = view.findViewById(R.id.noticeDate);
            badge = view.findViewById(R.id.noticeBadge);
        }
    }
}
