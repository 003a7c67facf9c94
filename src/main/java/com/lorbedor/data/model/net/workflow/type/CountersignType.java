/*
 * Declares the int values that the CountersignType annotation accepts. With SOURCE retention it
 * only guides lint on annotated ints and leaves nothing in the compiled class. NOT is -1, which
 * keeps it apart from the positive modes.
 */
package com.lorbedor.data.model.net.workflow.type;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({CountersignType.NOT, CountersignType.ALL, CountersignType.SINGLE, CountersignType.SINGLE_APPROVAL})
@Retention(RetentionPolicy.SOURCE)
public @interface CountersignType {
    int NOT = -1;//不是加签
    int ALL = 1;//会签，全部通过，当前节点才会审批通过
    int SINGLE = 2;//或签，单人通过，当前节点即通过
    int SINGLE_APPROVAL = 3;//仅直属领导非常规审批内容 提交后，可以由自己做或签
}
