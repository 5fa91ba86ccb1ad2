/*
 * Declares insert, delete-by-tid and read-all operations over stored PurchaseData records.
 */
package app.billing.purchase;

public interface GooglePayDataDao {
    long insert(PurchaseData data);

    void deleteByTid(String tid);

    PurchaseData[] getAll();
}
