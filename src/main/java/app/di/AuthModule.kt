package app.di

import app.remote.api.MemberApi
import app.storage2.LocalStorage
import app.storage2.OktaAuthRepository
import auth.MockAuthClient
import config.AppConfig

/**
 * The sign-in client. The selector holds both clients; the app signs in through Okta, since the
 * mock client refuses every call ("Mock authentication not allowed in production").
 */
class AuthModule {

    class AuthSelector(val okta: OktaAuthRepository, val mock: MockAuthClient) {
        fun select(): LocalStorage = okta
    }

    fun provideAuthManager(authSelectorProvider: AuthSelector): LocalStorage = authSelectorProvider.select()

    fun provideAuthSelector(
        oktaAuthManagerProvider: OktaAuthRepository,
        mockAuthManagerProvider: MockAuthClient
    ): AuthSelector = AuthSelector(oktaAuthManagerProvider, mockAuthManagerProvider)

    fun provideMockAuthManager(memberApiProvider: MemberApi): MockAuthClient = MockAuthClient(memberApiProvider)

    /**
     * The issuer is the environment's sign-in URL (AppConfig); the tree holds no client id or
     * redirect URI, so both are empty, and the scope is OpenID's required one.
     */
    fun provideOktaManager(): OktaAuthRepository = OktaAuthRepository(
        OktaAuthRepository.OktaProperties(
            issuer = AppConfig.current.ssoBaseUrl.trimEnd('/'),
            clientId = "",
            scopes = setOf("openid"),
            redirectUri = ""
        ),
        object : OktaAuthRepository.AppContext {}
    )
}
