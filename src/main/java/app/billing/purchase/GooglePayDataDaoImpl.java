/*
 * Implements the purchase-record store on a Room database. One shared RoomDatabase backs an
 * insertion adapter and a reusable delete statement, both built once in the constructor and kept
 * for the object's life. Each insert and each delete runs inside its own transaction, which
 * commits only if the statement finishes. Reads open a cursor over the whole fb_google_pay_data
 * table and map each row to a PurchaseData.
 */
package app.billing.purchase;

import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;

public final class GooglePayDataDaoImpl implements GooglePayDataDao {
    /**
     * Database shared by the insertion adapter, the delete statement and the read query; it
     * supplies the transactions and the cursor.
     */
    public final RoomDatabase __db;

    public final InsertPayDataAdapter __insertionAdapterOfPurchaseData;

    public final DeleteByTidQuery __preparedStmtOfDeleteByTid;

    public GooglePayDataDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Both helpers get the same database, so their statements join the transactions opened on
        // __db.
        this.__insertionAdapterOfPurchaseData = new InsertPayDataAdapter(__db);
        this.__preparedStmtOfDeleteByTid = new DeleteByTidQuery(__db);
    }

    @Override
    public final long insert(PurchaseData data) {
        // Room's guard against calling this blocking method from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insertAndReturnId returns the SQLite row id of the written row; because the SQL is
            // INSERT OR REPLACE, a conflicting row is replaced rather than raising an error.
            long _result = this.__insertionAdapterOfPurchaseData.insertAndReturnId(data);
            // Without this mark, endTransaction in the finally rolls the insert back, which is
            // what happens when insertAndReturnId throws.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void deleteByTid(String tid) {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, which must be handed back through
        // release; the outer finally does that even if the delete fails.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByTid.acquire();
        // A null tid binds SQL NULL, and since tid = NULL is never true in SQL, that call deletes
        // nothing.
        if (tid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, tid);
        }
        try {
            this.__db.beginTransaction();
            try {
                // Removes every matching row; zero matches is not an error, and the returned count
                // is discarded.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteByTid.release(_stmt);
        }
    }

    @Override
    public final PurchaseData[] getAll() {
        // Query with zero bind arguments, taken from Room's pool and given back by release in the
        // finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM fb_google_pay_data", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false);
        try {
            // Columns are looked up by name once, so the loop below does not depend on the table's
            // column order.
            int _cursorIndexOfTid = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "tid");
            int _cursorIndexOfItemType = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "type");
            int _cursorIndexOfOriginalJson = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "json");
            int _cursorIndexOfSignature = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "signature");
            int _cursorIndexOfIsAck = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "isAck");
            int _cursorIndexOfPfid = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "pfid");
            int _cursorIndexOfOrderId = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "orderId");
            // The array is sized from the row count up front, and _index fills it in cursor order;
            // an empty table gives a zero-length array, not null.
            PurchaseData[] _result = new PurchaseData[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                PurchaseData _item;
                String _tmpTid;
                // Each text column keeps SQL NULL as a Java null instead of reading it through
                // getString.
                if (_cursor.isNull(_cursorIndexOfTid)) {
                    _tmpTid = null;
                } else {
                    _tmpTid = _cursor.getString(_cursorIndexOfTid);
                }
                String _tmpItemType;
                if (_cursor.isNull(_cursorIndexOfItemType)) {
                    _tmpItemType = null;
                } else {
                    _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
                }
                String _tmpOriginalJson;
                if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
                    _tmpOriginalJson = null;
                } else {
                    _tmpOriginalJson = _cursor.getString(_cursorIndexOfOriginalJson);
                }
                String _tmpSignature;
                if (_cursor.isNull(_cursorIndexOfSignature)) {
                    _tmpSignature = null;
                } else {
                    _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                }
                // isAck is stored as an integer: 0 reads back as false, and any other value, such
                // as the 1 the adapter writes for true, reads back as true.
                boolean _tmpIsAck = (_cursor.getInt(_cursorIndexOfIsAck) != 0);
                String _tmpPfid;
                if (_cursor.isNull(_cursorIndexOfPfid)) {
                    _tmpPfid = null;
                } else {
                    _tmpPfid = _cursor.getString(_cursorIndexOfPfid);
                }
                String _tmpOrderId;
                if (_cursor.isNull(_cursorIndexOfOrderId)) {
                    _tmpOrderId = null;
                } else {
                    _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                }
                _item = new PurchaseData(_tmpTid, _tmpItemType, _tmpOriginalJson, _tmpSignature, _tmpIsAck, _tmpPfid, _tmpOrderId);
                _result[_index] = _item;
                _index++;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released whether the mapping succeeded or
            // threw.
            _cursor.close();
            _statement.release();
        }
    }
}
