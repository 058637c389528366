package evravia.library.feature;

/**
 * 描述：带有回调借口的view，需要继承callback来实现对组件的逻辑处理
 */

public interface Callback {
    /**
     * 实现逻辑不再局限于传统回调接口中onClick()这单一的方法!
     */
    void callback();
}
