package tokenization

import config.AppConfig

/** Where card numbers are tokenized: the tokenization service's base URL (ends in `/`). */
class TokenizationConfig(
    val baseUrl: String = AppConfig.current.tokenizationBaseUrl
)
