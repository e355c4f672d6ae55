package data

/**
 * The app-wide resource provider the component hands to presenters and screens
 * (ResourcesModule.provideResources); none of its callers calls a member of it.
 */
interface ResourceProvider
