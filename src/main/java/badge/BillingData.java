package badge;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.Flow;

/**
 * The app-wide notice/badge read-state store (one instance for the app). An item is new while
 * its current stamp has not been read; each kind's badge shows while it has new items.
 */
public interface BillingData {

    /** Reads the stored state; call once before the other members. */
    void load();

    /** Ids of the new items of one kind. */
    Set<String> getIds(Product product);

    /** Ids of the new items of one kind, again on each change. */
    Flow<Set<String>> observe(Product product);

    /** The detail screen's name for observe. */
    default Flow<Set<String>> getItemSet(Product product) {
        return observe(product);
    }

    /** New items of one kind (id to stamp), again on each change. */
    Flow<Map<String, String>> getItems(Product product);

    /** New items of one kind (id to stamp). */
    Map<String, String> getValues(Product product);

    /** Registers an item with its stamp and tells whether that stamp is unread. */
    boolean isNew(Product product, String id, String stamp);

    /** Replaces the items of one kind with the given ones (id to stamp). */
    void setItems(Product product, Map<String, String> items);

    /** Registers a pushed item under its stamp and tells the observers: it is new until that stamp is read. */
    void markNew(Product product, String id, String stamp);

    /** Marks the item's current stamp as read. */
    void markRead(Product product, String id);
}
