package functions

import com.fentero.core.data.remote.zalnotro.DrugPriceCoverage

/**
 * A test on a drug's coverage: ZalnoTroModel's price state says whether a coverage needs the
 * carrier's prior-authorization handling. Java sees it as Function1<DrugPriceCoverage, Boolean>.
 */
typealias Block = (DrugPriceCoverage) -> Boolean
