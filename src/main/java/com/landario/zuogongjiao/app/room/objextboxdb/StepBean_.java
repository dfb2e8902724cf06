/*
 * Holds static metadata for the StepBean entity: its names, entity id, property list, id property,
 * id getter and cursor factory. ObjectBox reads these through the EntityInfo methods on the single
 * __INSTANCE. MyObjectBox registers that instance with the store builder, and StepBeanCursor
 * passes it to its base class.
 */
package com.landario.zuogongjiao.app.room.objextboxdb;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class StepBean_ implements EntityInfo<StepBean> {
    public final static String __DB_NAME = "StepBean";
    public final static int __ENTITY_ID = 1;
    public final static String __ENTITY_NAME = "StepBean";
    public final static Class<StepBean> __ENTITY_CLASS = StepBean.class;
    public final static CursorFactory<StepBean> __CURSOR_FACTORY = new StepBeanCursor.Factory();
    static final StepBeanIdGetter __ID_GETTER = new StepBeanIdGetter();
    /**
     * Must stay declared before the Property fields below. Static fields initialise in order and
     * each Property receives __INSTANCE, so moving this line later would give them null.
     */
    public final static StepBean_ __INSTANCE = new StepBean_();

    /**
     * The arguments are the position in __ALL_PROPERTIES, the model property id (1 to 4, as in
     * MyObjectBox), the type and the name. For id only, a true flag marks it as the id property
     * and is followed by its database name.
     */
    public final static Property<StepBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<StepBean> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");
    public final static Property<StepBean> walkNum = new Property<>(__INSTANCE, 2, 3, int.class, "walkNum");
    public final static Property<StepBean> walkTime = new Property<>(__INSTANCE, 3, 4, String.class, "walkTime");
    /**
     * The array order matches each Property's position argument, 0 to 3.
     */
    @SuppressWarnings("unchecked")
    public final static Property<StepBean>[] __ALL_PROPERTIES = new Property[]{id, userId, walkNum, walkTime};
    public final static Property<StepBean> __ID_PROPERTY = id;


    @Override
    public Class<StepBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<StepBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<StepBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<StepBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StepBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }
    static final class StepBeanIdGetter implements IdGetter<StepBean> {
        @Override
        public long getId(StepBean object) {
            return object.getId();
        }
    }
}
