/*
 * Keeps the badge read state in the private preference file badge_store. For each kind it holds
 * the known items and the read stamps, each a map from id to stamp. An item counts as new while
 * its stored stamp differs from the stamp recorded as read. Every mutating method writes both maps
 * back as JSON; all except isNew also push the recomputed unread map to that kind's StateFlow. The
 * public methods are synchronized, and load replaces whatever the constructor set up.
 */
package badge;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * BillingData kept in its own preference file: per kind, the known items and the read stamps,
 * each a JSON object of id to stamp.
 */
public class BillingDataImpl implements BillingData {

    /**
     * Stored under the keys KIND_items and KIND_read, each holding a JSON object of id to stamp.
     */
    private final SharedPreferences prefs;
    /**
     * Every known item of each kind, mapped to its current stamp; insertion order is kept.
     */
    private final Map<Product, Map<String, String>> items = new EnumMap<>(Product.class);
    /**
     * For each id, the stamp it had when it was last marked read.
     */
    private final Map<Product, Map<String, String>> read = new EnumMap<>(Product.class);
    /**
     * Each kind's flow holds the unread map as last published, which is what getItems and observe
     * emit.
     */
    private final Map<Product, MutableStateFlow<Map<String, String>>> flows = new EnumMap<>(Product.class);

    /**
     * Each kind gets empty maps and a flow starting at an empty map, so get on any kind never
     * returns null, even before load runs.
     */
    public BillingDataImpl(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("badge_store", Context.MODE_PRIVATE);
        for (Product product : Product.values()) {
            items.put(product, new LinkedHashMap<>());
            read.put(product, new LinkedHashMap<>());
            flows.put(product, StateFlowKt.MutableStateFlow(Collections.emptyMap()));
        }
    }

    @Override
    public synchronized void load() {
        // Publishing after the maps are loaded lets observers that subscribed earlier see the
        // stored unread items.
        for (Product product : Product.values()) {
            items.put(product, readMap(product.name() + "_items"));
            read.put(product, readMap(product.name() + "_read"));
            publish(product);
        }
    }

    @Override
    public synchronized Set<String> getIds(Product product) {
        return new LinkedHashSet<>(getValues(product).keySet());
    }

    @Override
    public Flow<Set<String>> observe(Product product) {
        // Maps the flow's unread map to its id set, keeping insertion order; it reads only the
        // flow and does not lock this store.
        return kotlinx.coroutines.flow.FlowKt.mapLatest(flows.get(product),
                (value, continuation) -> new LinkedHashSet<>(value.keySet()));
    }

    @Override
    public Flow<Map<String, String>> getItems(Product product) {
        return flows.get(product);
    }

    @Override
    public synchronized Map<String, String> getValues(Product product) {
        Map<String, String> fresh = new LinkedHashMap<>();
        for (Map.Entry<String, String> item : items.get(product).entrySet()) {
            // An item is new when its stamp is not equal to the read stamp. For example, items a:2
            // and b:1 with read a:1 and b:1 give a:2 only; an id with no read entry always counts
            // as new.
            if (!item.getValue().equals(read.get(product).get(item.getKey()))) {
                fresh.put(item.getKey(), item.getValue());
            }
        }
        return fresh;
    }

    @Override
    public synchronized boolean isNew(Product product, String id, String stamp) {
        // A null stamp is stored as an empty string, so a null stamp and an empty stamp are the
        // same value.
        String value = stamp == null ? "" : stamp;
        // put returns the previous stamp, so a write happens only for a new id or a changed stamp,
        // and binding the same row again writes nothing.
        if (!value.equals(items.get(product).put(id, value))) {
            // Kept without telling the observers: this runs while a list binds its rows.
            write(product);
        }
        // Returns whether this stamp is unread; because nothing is published here, the flows stay
        // stale until the next save or load.
        return !value.equals(read.get(product).get(id));
    }

    @Override
    public synchronized void setItems(Product product, Map<String, String> newItems) {
        items.put(product, new LinkedHashMap<>(newItems));
        // Read stamps for ids that are no longer in the new set are dropped, so stale ids don't
        // pile up in the stored read map.
        read.get(product).keySet().retainAll(newItems.keySet());
        save(product);
    }

    @Override
    public synchronized void markNew(Product product, String id, String stamp) {
        // Replaces the item's stamp; if the id was read at an older stamp, it becomes new again.
        items.get(product).put(id, stamp == null ? "" : stamp);
        save(product);
    }

    @Override
    public synchronized void markRead(Product product, String id) {
        // Records the item's current stamp as read; an unknown id is stored with an empty stamp
        // and never shows as new, because it has no item.
        String stamp = items.get(product).get(id);
        read.get(product).put(id, stamp == null ? "" : stamp);
        save(product);
    }

    private void save(Product product) {
        write(product);
        publish(product);
    }

    /**
     * apply updates the preferences in memory at once and writes the file in the background; both
     * keys of the kind are written on every call.
     */
    private void write(Product product) {
        prefs.edit()
                .putString(product.name() + "_items", new JSONObject(items.get(product)).toString())
                .putString(product.name() + "_read", new JSONObject(read.get(product)).toString())
                .apply();
    }

    private void publish(Product product) {
        flows.get(product).setValue(getValues(product));
    }

    private Map<String, String> readMap(String key) {
        Map<String, String> map = new LinkedHashMap<>();
        try {
            // A missing key reads as an empty JSON object, which gives an empty map.
            JSONObject json = new JSONObject(prefs.getString(key, "{}"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String id = keys.next();
                map.put(id, json.getString(id));
            }
        } catch (JSONException e) {
            // A parse failure is only logged, leaving an empty map, or only the entries read
            // before the failure, instead of failing load.
            e.printStackTrace();
        }
        return map;
    }
}
