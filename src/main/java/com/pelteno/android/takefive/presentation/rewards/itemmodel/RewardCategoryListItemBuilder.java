package com.pelteno.android.takefive.presentation.rewards.itemmodel;

import android.view.View;

/**
 * A builder interface for a {@link RewardCategoryListItem} model.
 *
 */
public interface RewardCategoryListItemBuilder {
    /**
     *
     * @param onClickCategoryAllListener Attribute value
     */
    RewardCategoryListItemBuilder onClickCategoryAllListener(View.OnClickListener onClickCategoryAllListener);

    /**
     *
     * @param onClickCategoryFoodListener Attribute value
     */
    RewardCategoryListItemBuilder onClickCategoryFoodListener(View.OnClickListener onClickCategoryFoodListener);

    /**
     *
     * @param onClickCategoryShopListener Attribute value
     */
    RewardCategoryListItemBuilder onClickCategoryShopListener(View.OnClickListener onClickCategoryShopListener);

    /**
     *
     * @param onClickCategoryEntertainmentListener Attribute value
     */
    RewardCategoryListItemBuilder onClickCategoryEntertainmentListener(View.OnClickListener onClickCategoryEntertainmentListener);

    /**
     *
     * @param onClickCategoryServiceListener Attribute value
     */
    RewardCategoryListItemBuilder onClickCategoryServiceListener(View.OnClickListener onClickCategoryServiceListener);

    /**
     *
     * @param onClickCategoryHealthAndWellnessListener Attribute value
     */
    RewardCategoryListItemBuilder onClickCategoryHealthAndWellnessListener(View.OnClickListener onClickCategoryHealthAndWellnessListener);

    /**
     *
     * @param onClickCategoryTravelAndLeisureListener Attribute value
     */
    RewardCategoryListItemBuilder onClickCategoryTravelAndLeisureListener(View.OnClickListener onClickCategoryTravelAndLeisureListener);

    /**
     *
     * @param onClickCategoryOthersListener Attribute value
     */
    RewardCategoryListItemBuilder onClickCategoryOthersListener(View.OnClickListener onClickCategoryOthersListener);
}
