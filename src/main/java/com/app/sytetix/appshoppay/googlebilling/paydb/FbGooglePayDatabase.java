/*
 * Abstract Room database whose only declared member supplies the GooglePayDataDao; a concrete
 * subclass must implement getPayDao.
 */
package com.app.sytetix.appshoppay.googlebilling.paydb;

import androidx.room.RoomDatabase;

import app.billing.purchase.GooglePayDataDao;

public abstract class FbGooglePayDatabase extends RoomDatabase {
    public abstract GooglePayDataDao getPayDao();
}
