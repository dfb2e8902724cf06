/*
 * Writes StepBean objects into an ObjectBox cursor and reads their ids. StepBean_ supplies the
 * property ids and the id getter, and its Factory lets the store create a cursor for each
 * transaction.
 */
package com.landario.zuogongjiao.app.room.objextboxdb;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class StepBeanCursor extends Cursor<StepBean> {
    private static final StepBean_.StepBeanIdGetter ID_GETTER = StepBean_.__ID_GETTER;

    /**
     * Property ids 2, 3 and 4 are cached from StepBean_ and match the ids declared in
     * MyObjectBox's model.
     */
    private final static int __ID_userId = StepBean_.userId.id;
    private final static int __ID_walkNum = StepBean_.walkNum.id;
    private final static int __ID_walkTime = StepBean_.walkTime.id;

    @Override
    public long getId(StepBean entity) {
        return ID_GETTER.getId(entity);
    }

    public StepBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StepBean_.__INSTANCE, boxStore);
    }

    @Override
    public long put(StepBean entity) {
        String userId = entity.getUserId();
        // A null string is passed with property id 0, so that slot is skipped and no value is
        // written for that property.
        int __id1 = userId != null ? __ID_userId : 0;
        String walkTime = entity.getWalkTime();
        int __id4 = walkTime != null ? __ID_walkTime : 0;

        long id = entity.getId();
        long __assignedId = collect313311(cursor, id, 3, __id1, userId, __id4, walkTime, 0, null, 0, null, __ID_walkNum, entity.getWalkNum(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The id the store returns is written back into the entity, so the object in memory holds
        // its stored id after put.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<StepBean> {
        @Override
        public Cursor<StepBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StepBeanCursor(tx, cursor, boxStore);
        }
    }
}
