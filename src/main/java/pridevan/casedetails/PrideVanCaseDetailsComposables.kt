/*
 * Supplies the case details screen's empty-document messages as ready-made lazy-list item lambdas,
 * plus a column of three fixed document links. Each lambda property calls one extension composable
 * that renders a single BodyText from a string resource. Callers can therefore hand a property
 * straight to a lazy list item.
 */
package pridevan.casedetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fentero.core.data.local.prior_authorization.PriorAuthorizationCaseDocument
import com.fentero.core.data.local.prior_authorization.enums.PriorAuthorizationDocumentCaseStatus
import com.weltenia.medcopharmacy.R
import composables.text.BodyText
import pridevan.casedetails.contract.PrideVanIntent
import java.time.LocalDate

object PrideVanCaseDetailsComposables {

    /**
     * Built once with the object and reused, because it is held as a property. Its type matches
     * the content parameter of a lazy-list item, and it shows the no-documents error text.
     */
    val noDocumentsErrorLazyItem: @Composable LazyItemScope.() -> Unit = {
        NoDocumentsErrorLazyItem()
    }

    val noDocumentsLazyItem: @Composable LazyItemScope.() -> Unit = {
        NoDocumentsLazyItem()
    }

    /**
     * Shows the same no-documents text as noDocumentsLazyItem and noDocumentsItem; the three
     * differ only in which composable they call.
     */
    val noDocumentsLazyItemAlt: @Composable LazyItemScope.() -> Unit = {
        NoDocumentsLazyItemAlt()
    }

    /**
     * Shows the same error text as noDocumentsErrorLazyItem, through a separate private
     * composable.
     */
    val noDocumentsErrorItem: @Composable LazyItemScope.() -> Unit = {
        NoDocumentsErrorItem()
    }

    val noDocumentsItem: @Composable LazyItemScope.() -> Unit = {
        NoDocumentsItem()
    }

    @Composable
    fun DocumentCasesContent() {
        Column {
            // Each document is built inline, so createdDate is read from LocalDate.now() on every
            // composition of this column. The three links differ only in id, status and handler.
            PrideVanDocumentLink(
                document = PriorAuthorizationCaseDocument(
                    documentId = "rock",
                    documentType = PriorAuthorizationDocumentCaseStatus.CASE_DENIAL,
                    createdDate = LocalDate.now()
                ),
                onIntent = ::onDenialDocumentClick
            )
            PrideVanDocumentLink(
                document = PriorAuthorizationCaseDocument(
                    documentId = "paper",
                    documentType = PriorAuthorizationDocumentCaseStatus.CASE_PENDED,
                    createdDate = LocalDate.now()
                ),
                onIntent = ::onPendedDocumentClick
            )
            PrideVanDocumentLink(
                document = PriorAuthorizationCaseDocument(
                    documentId = "scissor",
                    documentType = PriorAuthorizationDocumentCaseStatus.CASE_APPROVAL,
                    createdDate = LocalDate.now()
                ),
                onIntent = ::onApprovalDocumentClick
            )
        }
    }

    /**
     * These are passed as function references, so their signature must match the onIntent parameter
     * of PrideVanDocumentLink.
     */
    private fun onDenialDocumentClick(it: PrideVanIntent) {}

    private fun onPendedDocumentClick(it: PrideVanIntent) {}

    private fun onApprovalDocumentClick(it: PrideVanIntent) {}

    @Composable
    private fun LazyItemScope.NoDocumentsErrorLazyItem() {
        // stringResource resolves the text inside the composition, so it follows the current
        // locale and configuration.
        BodyText(stringResource(R.string.prior_auth_no_documents_error))
    }

    /**
     * This one is public, unlike the other item composables, so code holding a LazyItemScope can
     * call it directly instead of going through noDocumentsLazyItem.
     */
    @Composable
    fun LazyItemScope.NoDocumentsLazyItem() {
        BodyText(stringResource(R.string.prior_auth_no_documents))
    }

    @Composable
    private fun LazyItemScope.NoDocumentsLazyItemAlt() {
        BodyText(stringResource(R.string.prior_auth_no_documents))
    }

    @Composable
    private fun LazyItemScope.NoDocumentsErrorItem() {
        BodyText(stringResource(R.string.prior_auth_no_documents_error))
    }

    @Composable
    private fun LazyItemScope.NoDocumentsItem() {
        BodyText(stringResource(R.string.prior_auth_no_documents))
    }
}
