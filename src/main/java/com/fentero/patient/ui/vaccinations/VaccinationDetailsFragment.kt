/*
 * Shows one member's vaccination and its QR codes, lets the user share it as a PDF, and reports
 * loading, error and network states through the passive view interface that the presenter drives.
 * In onAttach the fragment injects its dependencies and then gives the presenter an interactor
 * built from the navigation argument and the PDF exporter. Once the view exists, onViewCreated
 * attaches the fragment to the presenter and wires the buttons and the accordion to presenter
 * calls. The presenter then calls back the show and hide methods, which touch the binding.
 * onDestroyView detaches the fragment before the view goes away.
 */
package com.fentero.patient.ui.vaccinations

import delegates.viewBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.host.AppBarPresenter

import com.fentero.core.ui.widget.AccordionView
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R

import dagger.Lazy

import app.ui.binding.VaccinationDetailsFragmentBinding


import app.vaccinations.details.DefaultVaccinationDetailsInteractor
import app.vaccinations.details.VaccinationDetailsBasePresenter
import app.vaccinations.details.VaccinationDetailsFragmentArgs
import app.vaccinations.details.VaccinationDetailsView
import android.graphics.Bitmap
import app.vaccinations.details.VaccinationQrAdapter

import app.ui.util.getActivityPresenter

import java.io.File

import javax.inject.Inject

import beldadex.VaccinationPdfExporter

import app.ui.hide
import app.ui.show

class VaccinationDetailsFragment : Fragment(), VaccinationDetailsView {
	/**
	 * Assigned in onCreateView and read by the show and hide methods, so it is only usable between
	 * view creation and destruction.
	 */
	var binding: VaccinationDetailsFragmentBinding by viewBinding()

	val navArgs: VaccinationDetailsFragmentArgs by navArgs()

	@Inject
	lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

	@Inject
	lateinit var presenter: VaccinationDetailsBasePresenter

	@Inject
	lateinit var dialogManager: DialogManager

	@Inject
	lateinit var vaccinationRepository: VaccinationPdfExporter

	/**
	 * Each read calls Lazy.get(), and Dagger's Lazy returns the same instance after the first
	 * call.
	 */
	private val appBar: AppBarPresenter
		get() = lazyAppBarHelper.get()

	/**
	 * The unused View parameter lets a function reference serve as a click listener.
	 */
	@Suppress("UNUSED_PARAMETER")
	fun onButtonOneClicked(view: View?) = presenter.downloadQrCodes()

	/**
	 * "Try again" reruns the presenter's resume logic to reload the details.
	 */
	@Suppress("UNUSED_PARAMETER")
	fun onButtonTwoClicked(view: View?) = presenter.onResume()

	/**
	 * The reset comes first so that no earlier screen's app bar setup lingers, and invalidate
	 * comes last to apply the changes.
	 */
	private fun setupAppBar() {
		appBar.reset()
		appBar.showNavigation()
		appBar.setTitle(getString(R.string.vaccination_details_navigation_title))
		appBar.invalidate()
	}

	override fun showErrorState() {
		binding.cardCannotShowVaccination.show()
	}

	/**
	 * A new layout manager and adapter are installed on each call, so repeated results replace the
	 * list.
	 */
	override fun showDetails(memberVaccination: MemberVaccination, qrCodes: List<Bitmap?>) {
		binding.recyclerVaccinationDetails.layoutManager = LinearLayoutManager(requireContext())
		binding.recyclerVaccinationDetails.adapter = VaccinationQrAdapter(memberVaccination, qrCodes)
	}

	/**
	 * Shares the exported PDF through a chooser.
	 */
	override fun showPdf(vaccinationPdf: File) {
		val shareIntent = Intent().apply {
			action = Intent.ACTION_SEND
			// The authority must match a FileProvider declared in the manifest, or getUriForFile
			// throws IllegalArgumentException.
			putExtra(
				Intent.EXTRA_STREAM,
				FileProvider.getUriForFile(
					requireContext(),
					"com.fentero.patient.file_provider",
					vaccinationPdf
				)
			)
			// Lets the chosen app read the content URI without having file access of its own.
			flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
			type = "application/pdf"
		}
		startActivity(Intent.createChooser(shareIntent, null))
	}

	override fun showProgress() = dialogManager.showLoadingDialog()

	override fun hideProgress() = dialogManager.dismissLoadingDialog()

	override fun hideContent() {
		binding.groupVaccinationInformation.hide()
	}

	override fun showNetworkError() = dialogManager.showNetworkErrorDialog()

	override fun showError() = dialogManager.showErrorDialog()

	override fun hideError() {
		binding.cardCannotShowVaccination.hide()
	}

	override fun showContent() {
		binding.groupVaccinationInformation.show()
	}

	override fun onAttach(context: Context) {
		getActivityPresenter()?.injectVaccinationDetailsFragment(this)
		super.onAttach(context)
		presenter.interactor =
			DefaultVaccinationDetailsInteractor(navArgs.memberVaccination, vaccinationRepository)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = VaccinationDetailsFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}

	/**
	 * Detaching first stops the presenter from calling view methods that use the binding after the
	 * view is destroyed.
	 */
	override fun onDestroyView() {
		presenter.detachView()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Attaches only after onCreateView has set the binding, because presenter callbacks may
		// use it right away.
		presenter.attachView(this@VaccinationDetailsFragment)

		binding.buttonShareAsPdf.setOnClickListener(::onButtonOneClicked)

		binding.buttonTryAgain.setOnClickListener(::onButtonTwoClicked)

		// Both expanding and collapsing notify the presenter, and the expanded value is ignored.
		binding.accordionQrDisclaimer.setOnExpandCollapseListener(
			object : AccordionView.OnExpandCollapseListener {
				override fun onExpandedChanged(expanded: Boolean) {
					presenter.onQrCodeTabSelected()
				}
			}
		)

		setupAppBar()
	}
}
