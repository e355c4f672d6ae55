package dashboard

/**
 * The home dashboard's loading indicator: skeleton tiles on the first load, the pull-to-refresh
 * spinner afterwards.
 */
enum class LoadingState { None, Skeleton, Refresh }
