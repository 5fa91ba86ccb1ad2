/*
 * Supplies Room a reusable DELETE statement that removes fb_google_pay_data rows whose tid equals
 * its one bound parameter.
 */
package app.billing.purchase;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByTidQuery extends SharedSQLiteStatement {
    public DeleteByTidQuery(RoomDatabase roomDB) {
        super(roomDB);
    }
    @Override
    public final String createQuery() {
        return "DELETE FROM fb_google_pay_data WHERE tid = ?";
    }
}
