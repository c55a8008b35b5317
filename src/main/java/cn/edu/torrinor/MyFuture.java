/*
 * Simple future that is also the Runnable: run calls the callable, then sets flag and notifies
 * under this object's monitor, while get waits on that same monitor until flag is true. The
 * callable must be set through the setter that @Data generates before run is called.
 */
package cn.edu.torrinor;

import lombok.Data;

@Data
public class MyFuture<V> implements Runnable {

    // 这里需要创建一个泛型对象
    private MyCallable<V> myCallable;
    private V result;
    private volatile boolean flag;


    // 重点是这个flag用来为循环获取条件服务
    public MyFuture() {
        flag = false;
    }

    @Override
    public void run() {
        // 执行完成获得结果
        result = myCallable.call();
        // 保护多线程数据安全，使用this而不是result，因为如果result == null，就无法唤醒对象
        synchronized (this) {
            flag = true;
            // 唤醒一个正在wait的线程
            this.notify();//当这里执行了转去执行get了
        }
    }


    // 代码执行的时候有这个resultflag标志，如果返回false则线程wait，如果返回ok，则获得值。
    public synchronized V get() {
        // A loop instead of an if guards against spurious wakeups. If run has already finished,
        // get returns at once without waiting.
        while (!flag) {
            try {
                this.wait();
            } catch (InterruptedException e) {
                // The interrupt is swallowed and the loop keeps waiting for flag.
                e.printStackTrace();
            }
        }
        return result;
    }
}
