package standin.shopapi;

/**
 * Stand-in shop API ({@link ShopApiServer}): One route of the stand-in server. The answer is a {@link Reply} or an object sent as JSON.
 */
interface Route {

    Object answer(Request request);
}
