package com.brinolor.shoppingguide.presenter.fpresenter.contract;

/**
 * 咚咚抢场次（旧版 IndexDdqFragment）
 */

public interface RushPresenter {
    /**
     * 加载场次
     */
    void loadData();

    /**
     * 切换到某场时重新获取场次，保持选中该场
     */
    void loadRound(int position, String roundShow);
}
