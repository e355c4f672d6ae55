package com.fentero.patient.ui.registration

import app.navigation3.PasswordValidator.PasswordRule
import app.navigation3.ValidationResult

// The set/reset password screens' names for the broken rules they hand to the rule informers.
val ValidationResult.rules: List<PasswordRule> get() = errors

val ValidationResult.ruleResults: List<PasswordRule> get() = errors
