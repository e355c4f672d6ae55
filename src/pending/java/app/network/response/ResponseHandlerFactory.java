package app.network.response;

import functions.Block;

// Creates a BlockResponseHandler from a block.
public abstract class ResponseHandlerFactory {

    public static BlockResponseHandler create(Block block) {
        // Each call returns a new handler wrapping the given block.
        return new BlockResponseHandler(block);
    }
}
