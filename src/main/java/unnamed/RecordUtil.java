/*
 * Reads and writes byte records in the phone's record stores, opening and closing the store on
 * each call.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

/** Records kept on the phone across restarts. */
public final class RecordUtil {
    // The record, or null where the store or the record does not exist.
    public static byte[] load(String store, int id) {
        try {
            // false means a missing store is not created, so loading from a store never saved
            // throws and returns null.
            RecordStore records = RecordStore.openRecordStore(store, false);
            try {
                return records.getRecord(id);
            } finally {
                // The store is closed even when getRecord throws.
                records.closeRecordStore();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static void save(String store, int id, byte[] data) {
        try {
            RecordStore records = RecordStore.openRecordStore(store, true);
            // With fewer records than id, the data is added as a new record whose id the store
            // picks; otherwise record id is overwritten.
            if (records.getNumRecords() < id) {
                records.addRecord(data, 0, data.length);
            } else {
                records.setRecord(id, data, 0, data.length);
            }
            records.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
