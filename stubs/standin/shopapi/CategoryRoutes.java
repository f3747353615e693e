package standin.shopapi;

/**
 * Stand-in shop API ({@link ShopApiServer}): Categories with their sub-classes (data/category.json); type 0 for the category tab, 1 for the splash sync.
 */
final class CategoryRoutes implements Routes.Group {

    @Override
    public void addTo(Routes routes) {
        routes.add("home/agg-class", r -> {
            int type = r.intParam("type", 0);
            if (type != 0 && type != 1) {
                throw ApiError.badParam("type");
            }
            return Reply.ok(Data.copy("category", "categories"));
        });
    }
}
