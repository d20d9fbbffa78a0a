package za.co.immedia.alchemy.ondemand.pojo;

import java.util.List;

import za.co.immedia.alchemy.remote.model.mix.MixContentModel;

/**
 * A page of on-demand videos of one category.
 */
public class OnDemandVideoDetailResponse {

    private List<MixContentModel> items;
}
