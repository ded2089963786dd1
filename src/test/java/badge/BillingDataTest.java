/*
 * Checks the store that records which notices, guides and library items have been read for the
 * badge. Each store is built on Robolectric's application context and must have load() called
 * before it is queried. The second test builds a second store on the same context, so what the
 * first store recorded has to persist beyond the instance.
 */
package badge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The notice/badge read-state store. */
@RunWith(RobolectricTestRunner.class)
public class BillingDataTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void itemIsNewUntilItsStampIsRead() {
        BillingData store = new BillingDataImpl(context);
        store.load();
        // An id that was never marked read counts as new for any stamp.
        assertTrue(store.isNew(Product.NOTICE, "3", "2024-12-01"));
        store.markRead(Product.NOTICE, "3");
        assertFalse(store.isNew(Product.NOTICE, "3", "2024-12-01"));
        // markRead remembers the stamp the item had when it was read, so "2024-12-02" no longer
        // matches "2024-12-01" and the item is new again.
        assertTrue("a changed stamp makes it new again", store.isNew(Product.NOTICE, "3", "2024-12-02"));
        assertTrue("other kinds keep their own state", store.getIds(Product.GUIDE).isEmpty());
    }

    @Test
    public void readStateOutlivesTheStoreAndDroppedItemsLeaveTheBadge() {
        Map<String, String> items = new LinkedHashMap<>();
        items.put("a", "1");
        items.put("b", "1");
        BillingData store = new BillingDataImpl(context);
        store.load();
        store.setItems(Product.LIBRARY, items);
        store.markRead(Product.LIBRARY, "a");

        // The second store reads the state that the first store saved, with nothing handed over in
        // memory.
        BillingData again = new BillingDataImpl(context);
        again.load();
        // Of the two listed items only "a" was read, so only "b" is still unread.
        assertEquals(Collections.singleton("b"), again.getIds(Product.LIBRARY));
        // Replacing the list with just "a" drops "b", and "a" is already read, so nothing is left.
        again.setItems(Product.LIBRARY, Collections.singletonMap("a", "1"));
        assertTrue(again.getIds(Product.LIBRARY).isEmpty());
    }
}
