/*
 * Describes the StepBean schema to ObjectBox and returns a store builder for it. builder()
 * serialises the model from getModel() and then registers StepBean_'s entity info, so the store
 * can read and write rows through StepBeanCursor.
 */
package com.landario.zuogongjiao.app.room.objextboxdb;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(StepBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity, index and relation ids must match the highest ids declared below. With
        // one entity, no indexes and no relations, these are 1, 0 and 0.
        modelBuilder.lastEntityId(1, 205939775332342979L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityStepBean(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityStepBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("StepBean");
        entityBuilder.id(1, 205939775332342979L).lastPropertyId(4, 4371838813151888296L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1736031402770149421L).flags(1);
        entityBuilder.property("userId", 9 /* String */).id(2, 5037133158225958299L);
        entityBuilder.property("walkNum", 5 /* Int */).id(3, 4357007727531005900L);
        entityBuilder.property("walkTime", 9 /* String */).id(4, 4371838813151888296L);
        entityBuilder.entityDone();
    }


}
