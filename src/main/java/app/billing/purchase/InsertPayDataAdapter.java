/*
 * Writes one PurchaseData as a row of fb_google_pay_data for Room's insertion adapter. createQuery
 * gives the SQL with seven placeholders, and bind fills them from the entity, passing null fields
 * as SQL NULL.
 */
package app.billing.purchase;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

public final class InsertPayDataAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR REPLACE means that when a new row conflicts with an existing row on a unique
        // constraint, the old row is deleted and this one is written in its place.
        return "INSERT OR REPLACE INTO `fb_google_pay_data` (`tid`,`type`,`json`,`signature`,`isAck`,`pfid`,`orderId`) VALUES (?,?,?,?,?,?,?)";
    }

    public InsertPayDataAdapter(RoomDatabase roomDB) {
        super(roomDB);
    }

    // Binds the entity's fields in the column order of the INSERT statement.
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entityObject) {
        // Room passes the entity as Object; anything other than a PurchaseData fails here with a
        // ClassCastException.
        PurchaseData entityObj = (PurchaseData) entityObject;
        if (entityObj.tid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entityObj.tid);
        }

        if (entityObj.itemType == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entityObj.itemType);
        }

        if (entityObj.originalJson == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entityObj.originalJson);
        }

        if (entityObj.signature == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entityObj.signature);
        }
        // The boolean goes in as an integer, true as 1 and false as 0, which getAll reads back
        // with a nonzero test.
        statement.bindLong(5, entityObj.isAck ? 1L : 0L);

        if (entityObj.pfid == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entityObj.pfid);
        }

        if (entityObj.orderId == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entityObj.orderId);
        }
    }
}
