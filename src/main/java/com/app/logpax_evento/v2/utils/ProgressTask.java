/*
 * Runs a subclass's run() on a background single-thread executor while a modal progress dialog on
 * the main thread shows a message, a spinner that switches to a percentage bar on the first
 * progress update, and a capped, auto-scrolled list of sub-messages. Every UI update goes through
 * a main-looper Handler, so run() can call updateMessage, addSubMessage and updateProgress from
 * the worker thread. When execute gets a LifecycleOwner, app-wide LiveData messages feed the same
 * dialog and the owner's ON_DESTROY cancels the task. Cancelling only sets a flag, so run() must
 * poll isCancelled() to stop early.
 */
package com.app.logpax_evento.v2.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ProgressTask {

    /**
     * Only an Activity context gets a dialog; with any other context showDialog returns early, the
     * view fields stay null and every update below does nothing.
     */
    private final Context context;
    private final String mensagemInicial;
    /**
     * Upper bound on visible sub-message rows; the two-argument constructor uses 10.
     */
    private final int maxSubMessages;

    /**
     * These view fields are set by showDialog on the main thread and read only inside main-thread
     * code; they stay null until the dialog is built, which is why every update checks them.
     */
    private Dialog dialog;
    private ProgressBar spinner;
    private ProgressBar progressBar;
    private TextView msgView;
    private Button cancelButton;
    private LinearLayout submessagesContainer;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set by cancel on the main thread and read by run() on the worker thread, hence atomic.
     */
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    /**
     * Touched only inside main-handler runnables, so it needs no synchronization; it makes the
     * spinner-to-bar swap happen once.
     */
    private boolean progressStarted = false;

    private Observer<String> globalMessageObserver;
    private Observer<String> globalSubMessageObserver;
    /**
     * Non-null only after execute was given an owner; it is removed again when the task completes
     * or fails.
     */
    private ObserverRegistration observerRegistration;
    /**
     * Subscribes this task to the app-wide message and sub-message LiveData for the owner's
     * lifetime, routing them into updateMessage and addSubMessage; earlier observers are removed
     * first, so a second call does not deliver each message twice.
     */
    public void observeGlobalMessages(LifecycleOwner owner) {

        // Se já existe um observer, remover
        if (globalMessageObserver != null) {
            App.getProgressMessageLiveData()
                    .removeObserver(globalMessageObserver);
        }

        if (globalSubMessageObserver != null) {
            App.getProgressSubMessageLiveData()
                    .removeObserver(globalSubMessageObserver);
        }

        // Criar novos observers
        globalMessageObserver = this::updateMessage;

        // Atualiza submensagens
        globalSubMessageObserver = this::addSubMessage;

        // Registrar
        App.getProgressMessageLiveData()
                .observe(owner, globalMessageObserver);

        App.getProgressSubMessageLiveData()
                .observe(owner, globalSubMessageObserver);
    }

    /**
     * Observers are removed by reference whatever owner is passed, and the fields are nulled so a
     * later observeGlobalMessages starts fresh.
     */
    private void removeGlobalObserver(LifecycleOwner owner) {

        if (globalMessageObserver != null) {
            App.getProgressMessageLiveData()
                    .removeObserver(globalMessageObserver);
            globalMessageObserver = null;
        }

        if (globalSubMessageObserver != null) {
            App.getProgressSubMessageLiveData()
                    .removeObserver(globalSubMessageObserver);
            globalSubMessageObserver = null;
        }
    }

    public ProgressTask(Context context, String mensagemInicial, int maxSubMessages) {
        this.context = context;
        this.mensagemInicial = mensagemInicial;
        this.maxSubMessages = maxSubMessages;
    }

    public ProgressTask(Context context, String mensagemInicial) {
        this(context, mensagemInicial, 10);
    }

    // =========================
    // MÉTODOS PÚBLICOS
    // =========================

    public void updateMessage(String msg) {
        // Posted rather than applied directly so worker code and LiveData callbacks can call it
        // from any thread; dropped if the dialog was never built.
        mainHandler.post(() -> {
            if (msgView != null) {
                msgView.setText(msg);
            }
        });
    }

    public void addSubMessage(String subMsg) {

        mainHandler.post(() -> {

            if (submessagesContainer == null) return;

            TextView tv = new TextView(context);
            tv.setText("- " + subMsg);
            tv.setTextSize(14);
            tv.setTextColor(context.getColor(android.R.color.black));
            tv.setPadding(8, 2, 8, 2);
            // Each row starts transparent and fades in over 400 ms.
            tv.setAlpha(0f);

            submessagesContainer.addView(tv);

            tv.animate().alpha(1f).setDuration(400).start();

            // Limitar quantidade de submensagens
            if (submessagesContainer.getChildCount() > maxSubMessages) {
                // Drops the oldest row once the count passes the cap: with the default 10, the
                // 11th message gives 11 > 10 and index 0 is removed, leaving 10. With a cap of 0
                // the new row itself is removed at once.
                submessagesContainer.removeViewAt(0);
            }

            // Scroll automático para a última
            if (submessagesContainer.getParent() instanceof ScrollView) {
                ScrollView scrollView = (ScrollView) submessagesContainer.getParent();
                // The scroll is posted so it runs after the new row has been laid out.
                scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
            }
        });
    }

    /**
     * The percent value is handed unchanged to the bar.
     */
    public void updateProgress(int percent) {

        mainHandler.post(() -> {

            // Primeira atualização de progresso: troca o spinner pela barra
            if (!progressStarted && progressBar != null && spinner != null) {

                spinner.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                // Set only when both views exist, so before the dialog is built the swap is
                // retried on each call.
                progressStarted = true;
            }

            if (progressBar != null) {
                progressBar.setProgress(percent);
            }
        });
    }

    public boolean isCancelled() {
        return cancelled.get();
    }

    public void cancel() {

        // Only a flag: run() keeps going until it checks isCancelled(). Once set, a normal finish
        // skips hideDialog, onComplete and observer removal, while an exception still reaches
        // onError.
        cancelled.set(true);

        updateMessage("Cancelando...");

        // Touches the button directly, so cancel must be called on the main thread, as the click
        // listener and the ON_DESTROY callback do.
        if (cancelButton != null) {
            cancelButton.setEnabled(false);
            cancelButton.setText("Aguarde...");
        }

        // Closes the dialog 300 ms later, after the posted "Cancelando..." text has been applied.
        mainHandler.postDelayed(this::hideDialog, 300);
    }

    // =========================
    // EXECUÇÃO
    // =========================

    public void execute(LifecycleOwner lifecycleOwner) {

        // Both hooks need an owner; with null the task runs without global messages or cancel on
        // destroy.
        if (lifecycleOwner != null) {
            observeGlobalMessages(lifecycleOwner);
        }

        if (lifecycleOwner != null) {
            registerLifecycle(lifecycleOwner);
        }

        // Posted before the worker starts, and the main queue runs posts in order, so any update
        // run() posts lands after the dialog exists.
        mainHandler.post(this::showDialog);

        executor.execute(() -> {

            try {

                // Método que o usuário implementa
                run();

                // A cancelled run ends here silently, since cancel already scheduled the dialog
                // close.
                if (!isCancelled()) {

                    mainHandler.post(() -> {

                        // Skips completion if the Activity finished while run() was working, so no
                        // UI is touched on a dead Activity.
                        if (isContextInvalid()) return;

                        hideDialog();
                        onComplete();

                        // 🔥 REMOVE OBSERVER SE VEIO DE LIFECYCLE
                        if (lifecycleOwner != null) {
                            removeGlobalObserver(lifecycleOwner);
                        }

                        // 🔥 REMOVE Observer de LIFECYCLE
                        if (observerRegistration != null) {
                            observerRegistration.remove();
                        }
                    });
                }

            } catch (Exception e) {

                mainHandler.post(() -> {

                    if (isContextInvalid()) return;

                    // onError runs before the dialog is dismissed, the reverse of the success
                    // path.
                    onError(e);
                    hideDialog();

                    // 🔥 REMOVE OBSERVER SE VEIO DE LIFECYCLE
                    if (lifecycleOwner != null) {
                        removeGlobalObserver(lifecycleOwner);
                    }
                    // 🔥 REMOVE Observer de LIFECYCLE
                    if (observerRegistration != null) {
                        observerRegistration.remove();
                    }
                });
            }
        });
        // Each task runs once: the thread ends after it.
        executor.shutdown();
    }

    // =========================
    // Dialog
    // =========================

    private void showDialog() {

        if (!(context instanceof Activity) || isContextInvalid()) {
            return;
        }

        Activity activity = (Activity) context;

        MaterialAlertDialogBuilder builder =
                new MaterialAlertDialogBuilder(activity);

        View view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_progress, null);

        spinner = view.findViewById(R.id.progress_spinner);
        progressBar = view.findViewById(R.id.progress_bar);
        msgView = view.findViewById(R.id.progress_message);
        cancelButton = view.findViewById(R.id.progress_cancel_button);
        submessagesContainer = view.findViewById(R.id.progress_submessages_container);

        // Estado inicial
        if (msgView != null) {
            msgView.setText(mensagemInicial);
        }

        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // Botão cancelar
        if (cancelButton != null) {

            cancelButton.setVisibility(View.VISIBLE);

            cancelButton.setOnClickListener(v -> cancel());
        }

        // Not cancelable by back press or outside touch, so it closes only through cancel or the
        // end of the task.
        dialog = builder.setView(view)
                .setCancelable(false)
                .create();

        dialog.show();
    }

    private void hideDialog() {

        // Guarded so repeated calls, such as cancel's delayed close after an error path, do
        // nothing; dismiss errors are only logged.
        if (dialog != null && dialog.isShowing()) {

            try {
                dialog.dismiss();
            } catch (Exception e) {
                Log.w("ProgressTask", "Erro ao fechar dialog: " + e.getMessage());
            }

            // Cleared only when the dialog was showing.
            dialog = null;
        }
    }

    // =========================
    // Validações
    // =========================

    private boolean isContextInvalid() {
        // Only an Activity can be finishing or destroyed; any other context stays valid.
        if (!(context instanceof Activity)) return false;

        Activity activity = (Activity) context;

        return activity.isFinishing()
                || activity.isDestroyed();
    }

    /**
     * Bridges the owner's lifecycle to cancel(): destroying the owner cancels the task and
     * detaches this observer, and remove() detaches it early when the task ends.
     */
    private static class ObserverRegistration implements LifecycleEventObserver {
        private final LifecycleOwner owner;
        private final ProgressTask task;

        public ObserverRegistration(LifecycleOwner owner, ProgressTask task) {
            this.owner = owner;
            this.task = task;
            // Registers itself in the constructor, so creating it is enough to start listening.
            owner.getLifecycle().addObserver(this);
        }

        @Override
        public void onStateChanged(LifecycleOwner source,
                                   Lifecycle.Event event) {

            if (event == Lifecycle.Event.ON_DESTROY) {
                task.cancel();

                owner.getLifecycle().removeObserver(this);
            }
        }

        public void remove() {
            owner.getLifecycle().removeObserver(this);
        }
    }

    private void registerLifecycle(LifecycleOwner owner) {
        observerRegistration = new ObserverRegistration(owner, this);
    }

    // =========================
    // Métodos para implementar
    // =========================

    /**
     * Implemente sua tarefa aqui
     * Pode lançar exception
     */
    public abstract void run() throws Exception;

    public void onComplete() {
        // Opcional
    }

    public void onError(Exception e) {
        // Opcional
    }
}
