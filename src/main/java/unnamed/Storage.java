/*
 * Keeps each int as its decimal text in record 1 of a record store named after it.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

/** Ints kept in RMS, one record store a name. */
public final class Storage {

    public static int loadInt(String name) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, false);
            try {
                return Integer.parseInt(new String(store.getRecord(1)));
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception ex) {
            // A missing store, an empty store or text that won't parse all give -1, so a stored -1
            // can't be told apart from nothing stored.
            return -1;
        }
    }

    public static void saveInt(String name, int value) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            byte[] data = String.valueOf(value).getBytes();
            // The first addRecord in a store gets record id 1, so later saves overwrite that
            // record with setRecord.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception ex) {
            // A failed save is only printed, and the value is not kept.
            ex.printStackTrace();
        }
    }
}
